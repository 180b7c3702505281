/*
 * Binds product items from the products response into list rows, reusing the all-items menu view
 * holder for every row; the base adapter takes the parent lifecycle and the backing list, and this
 * class only creates holders.
 */
package com.calnelor.store.ui.activity.orderdetails.posts

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.ui.base.BaseAdapter
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsMenuPostItemViewHolder

class AllItemsPostsAdapter(
    parentLifecycle: Lifecycle,
    posts: ArrayList<GetProductsResponse.DataBean.ItemsBean>
) :
    BaseAdapter<GetProductsResponse.DataBean.ItemsBean, AllItemsMenuPostItemViewHolder>(
        parentLifecycle,
        posts
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllItemsMenuPostItemViewHolder {
        // Every view type gets the same holder, so viewType is not read.
        return AllItemsMenuPostItemViewHolder(parent)
    }
}
