/*
 * Shows ItemsBean products as rows, handing the parent lifecycle and product list to BaseAdapter.
 */
package com.calnelor.store.ui.fragments.menu.allItems.posts

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.calnelor.store.data.model.response.GetProductsResponse.DataBean.ItemsBean
import com.calnelor.store.ui.base.BaseAdapter

import java.util.ArrayList

class AllItemsPostsAdapter(
    parentLifecycle: Lifecycle, posts: ArrayList<ItemsBean>

) : BaseAdapter<ItemsBean, AllItemsMenuPostItemViewHolder>(parentLifecycle, posts) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllItemsMenuPostItemViewHolder {
        // viewType is ignored, so every row gets the same holder type, built from the parent
        // ViewGroup.
        return AllItemsMenuPostItemViewHolder(parent)
    }


}
