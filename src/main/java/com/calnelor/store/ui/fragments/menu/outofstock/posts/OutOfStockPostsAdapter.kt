/*
 * Supplies product rows to a RecyclerView. BaseAdapter handles the list and the parent lifecycle,
 * and each new row is an OutOfStockPostItemViewHolder created for the parent group.
 */
package com.calnelor.store.ui.fragments.menu.outofstock.posts

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.calnelor.store.data.model.response.GetProductsResponse
import com.calnelor.store.ui.base.BaseAdapter

class OutOfStockPostsAdapter(
    parentLifecycle: Lifecycle,
    posts: ArrayList<GetProductsResponse.DataBean.ItemsBean>
) : BaseAdapter<GetProductsResponse.DataBean.ItemsBean, OutOfStockPostItemViewHolder>(
    parentLifecycle, posts
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutOfStockPostItemViewHolder {
        return OutOfStockPostItemViewHolder(parent)
    }

}
