// Stand-in for the load-more part of the cube views library (in.srain.cube.views.ptr.loadmore), which no registry serves.
package in.srain.cube.views.ptr.loadmore;

/**
 * Asked for the next page when a LoadMoreContainer's list reaches its end.
 */
public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
