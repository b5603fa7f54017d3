// Stand-in for the RefreshRecyclerView library (cn.lemon:RefreshRecyclerView), which no registry serves.
package cn.lemon.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder that is bound through setData(item).
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
