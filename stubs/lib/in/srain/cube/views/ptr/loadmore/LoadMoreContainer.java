// Stand-in for the load-more part of the cube views library (in.srain.cube.views.ptr.loadmore), which no registry serves.
package in.srain.cube.views.ptr.loadmore;

/**
 * A view around a list that asks its LoadMoreHandler for more items when the list's end shows.
 */
public interface LoadMoreContainer {

    void useDefaultFooter();

    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * Ends a load. emptyResult: the list has no items at all; hasMore: another page may follow.
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
