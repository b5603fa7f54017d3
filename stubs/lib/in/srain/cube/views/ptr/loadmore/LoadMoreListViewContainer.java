// Stand-in for the load-more part of the cube views library (in.srain.cube.views.ptr.loadmore), which no registry serves.
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Load-more around the ListView that the layout puts inside it as its first child.
 */
public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    private ListView listView;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsListView retrieveAbsListView() {
        listView = (ListView) getChildAt(0);
        return listView;
    }

    @Override
    protected void addFooterView(View view) {
        listView.addFooterView(view, null, false);
    }

    @Override
    protected void removeFooterView(View view) {
        listView.removeFooterView(view);
    }
}
