/*
 * Tells the Line fragment's list adapter that its whole data set changed, on the handler's thread.
 */
package com.zenlalix.fitcut.share;

/**
 * RecyclerView 데이터 업데이트
 */
class LineNotifyAdapterTask implements Runnable {
    final LineFragment fragment;

    LineNotifyAdapterTask(LineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
