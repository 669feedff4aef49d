/*
 * Handles the dialog's red-packet-only choice: it claims with the stored task and preview ids
 * without playing an ad. RewardGoldCallback reads the fragment and the row position back through
 * this object.
 */
package cn.garbevel.kxkapp.discover.fragments;

import cn.garbevel.kxkapp.widget.dialog.TaskRewardDialog;

class RewardDialogCallback implements TaskRewardDialog.ResultCallback {
    final TaskFragment fragment;
    final String taskId;
    final String previewId;
    final int position;

    RewardDialogCallback(TaskFragment fragment, String taskId, String previewId, int position) {
        this.fragment = fragment;
        this.taskId = taskId;
        this.previewId = previewId;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        this.fragment.taskPresenter.requestPreViewGoldWithIds(this.taskId, this.previewId, new RewardGoldCallback(this));
    }
}
