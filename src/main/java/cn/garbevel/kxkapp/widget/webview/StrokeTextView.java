/*
 * Draws outlined text by painting the text twice per frame: first in the stroke color with a
 * 6-pixel fill-and-stroke paint and fake bold, then again on top in the fill color with the stroke
 * width back at zero. Both colors come from XML attributes read once in the constructor.
 */
package cn.garbevel.kxkapp.widget.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.garbevel.kxkapp.R;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {

    private boolean strokeEnabled=true;

     int fillColor;
     int strokeColor;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);

        // 索引0为填充色，索引1为描边色
        fillColor = typedArray.getColor(R.styleable.StrokeTextView_fill_color, 0xFFFFFFFF);
        // An unset color is opaque white.
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_stroke_color, 0xFFFFFFFF);
        typedArray.recycle();
    }

    TextPaint paint = getPaint();

    private void applyTextColor(int color){
        //反射修改TextView源码中文字color
        try {
             // TextView's own drawing sets the paint color from this private field, so the field
             // is changed as well as the paint; if reflection fails the error is printed and only
             // the paint color below is applied.
             Field mCurTextColor = TextView.class.getDeclaredField("mCurTextColor");
             mCurTextColor.setAccessible(true);
             mCurTextColor.set(this,color);
             mCurTextColor.setAccessible(false);
         } catch (NoSuchFieldException e) {
             e.printStackTrace();
         } catch (IllegalArgumentException e) {
             e.printStackTrace();
         } catch (IllegalAccessException e) {
             e.printStackTrace();
         }
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeEnabled) {
            applyTextColor(strokeColor);
            //在文字颜色的外层，加了一层描边。所以初次画描边，并加阴影，填充色先设为描边色。
            paint.setStrokeWidth(6f);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // 加粗文字
            paint.setFakeBoldText(true);
            // 加阴影
            paint.setShadowLayer(5f, 0f, 0f, 0);
            super.onDraw(canvas);

            //画完描边，设置文字填充色前，把画笔的描边去掉。阴影也去掉。
            applyTextColor(fillColor);
            // Stroke, bold and shadow are undone so the second pass draws glyphs at normal weight
            // over the outline; the paint style stays FILL_AND_STROKE.
            paint.setStrokeWidth(0f);
            paint.setFakeBoldText(false);
            paint.setShadowLayer(0f, 0f, 0f, 0);
        }
        super.onDraw(canvas);


    }

}
