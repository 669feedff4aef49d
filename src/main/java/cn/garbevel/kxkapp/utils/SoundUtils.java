/*
 * Plays a raw sound resource through one shared, lazily created SoundPool. Each call loads the
 * sample and starts playback from the pool's load-complete listener.
 */
package cn.garbevel.kxkapp.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundUtils {
    /**
     * Built on the first call and kept for the life of the process; it is never released.
     */
    private static SoundPool mSoundPool;
    /**
     * Overwritten with the newest sample ID on each call; the listener plays the sampleId it is
     * given instead.
     */
    private static int sound;

    public static void playSound(final Context context,int sound_id,int loop) {

        if (mSoundPool == null) {
            // 版本兼容
            if (Build.VERSION.SDK_INT >= 21) {
                SoundPool.Builder builder = new SoundPool.Builder();

                //传入最多播放音频数量
                builder.setMaxStreams(10);
                mSoundPool = builder.build();
            } else {
                /**
                 * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
                 * 第二个参数：int streamType：AudioManager中描述的音频流类型
                 * 第三个参数：int srcQuality：采样率转换器的质量
                 */
                mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            }
        }

        // 加载音频文件，获得音频ID
        sound = mSoundPool.load(context, sound_id, 1);
        /**
         * 设置音频加载的监听
         * 第一个参数：SoundPool.OnLoadCompleteListener监听
         */
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                /**
                 * 第一个参数int soundID：播放的音频ID
                 * 第二个参数int leftVolume：左声道音量值
                 * 第三个参数int rightVolume：右声道音量值
                 * 第四个参数int priority：音频播放优先级（0值最低）
                 * 第五个参数int loop：循环次数，0表示不循环，-1表示一直循环
                 * 第六个参数float rate：播放速率
                 */
                soundPool.play(sampleId, 1.0f, 1.0f, 1, loop, 1.0f);
            }

        });
    }

}
