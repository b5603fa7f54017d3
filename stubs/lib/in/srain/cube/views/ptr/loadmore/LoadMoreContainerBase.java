// Stand-in for the load-more part of the cube views library (in.srain.cube.views.ptr.loadmore), which no registry serves.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * Load-more behaviour for any AbsListView held by a subclass. When the list's last item shows,
 * it has items, auto-load is on, more may follow and no load is running, the handler's onLoadMore
 * is called once; loadMoreFinish ends that load. The default footer shows the state: "加载中..."
 * while loading, "没有更多了" when nothing follows, "点击加载更多" (click to load) when auto-load
 * is off, and nothing while more may follow.
 */
public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {

    private AbsListView absListView;
    private TextView footerView;
    private LoadMoreHandler loadMoreHandler;
    private boolean autoLoadMore = true;
    private boolean hasMore;
    private boolean emptyResult = true;
    private boolean loading;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list this container watches (e.g. its first child). */
    protected abstract AbsListView retrieveAbsListView();

    protected abstract void addFooterView(View view);

    protected abstract void removeFooterView(View view);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        absListView = retrieveAbsListView();
        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                    onReachBottom();
                }
            }
        });
    }

    public AbsListView getAbsListView() {
        return absListView;
    }

    @Override
    public void useDefaultFooter() {
        if (footerView != null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMore && !loading) {
                    performLoadMore();
                }
            }
        });
        addFooterView(footerView);
        showState();
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        showState();
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        this.loading = false;
        this.emptyResult = emptyResult;
        this.hasMore = hasMore;
        showState();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasMore() {
        return hasMore;
    }

    private void onReachBottom() {
        if (autoLoadMore && hasMore && !loading && hasItems()) {
            performLoadMore();
        }
    }

    private void performLoadMore() {
        loading = true;
        showState();
        if (loadMoreHandler != null) {
            loadMoreHandler.onLoadMore(this);
        }
    }

    /** Whether the list's own adapter (without headers and footers) holds items. */
    private boolean hasItems() {
        Adapter adapter = absListView.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter != null && adapter.getCount() > 0;
    }

    private void showState() {
        if (footerView == null) {
            return;
        }
        if (loading) {
            footerView.setText("加载中...");
        } else if (!hasMore) {
            footerView.setText(emptyResult ? "" : "没有更多了");
        } else if (!autoLoadMore) {
            footerView.setText("点击加载更多");
        } else {
            footerView.setText("");
        }
    }
}
