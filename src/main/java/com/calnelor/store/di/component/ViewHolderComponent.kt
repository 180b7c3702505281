/*
 * Lists the row view holders that can be injected, with ViewHolderModule bindings layered on
 * ApplicationComponent; DaggerViewHolderComponent implements each method by building a fresh view
 * model per row. The component is marked @ViewModelScope, so any binding with that scope is kept
 * once per component instance, while the row view models built in its implementation are never
 * kept.
 */
package com.calnelor.store.di.component

import com.calnelor.store.di.ViewModelScope
import com.calnelor.store.di.module.ViewHolderModule
import com.calnelor.store.ui.activity.orderdetails.posts.OrderDetailsPostItemViewHolder
import com.calnelor.store.ui.dummies.DummyItemViewHolder
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsMenuPostItemViewHolder
import com.calnelor.store.ui.fragments.menu.outofstock.posts.OutOfStockPostItemViewHolder
import com.calnelor.store.ui.fragments.orders.newOrders.posts.NewOrdersPostItemViewHolder
import com.calnelor.store.ui.fragments.orders.onGoing.posts.OnGoingOrdersPostItemViewHolder
import com.calnelor.store.ui.fragments.orders.pickedUp.posts.PickedUpOrdersPostItemViewHolder
import com.calnelor.store.ui.fragments.past_orders.cancelled.posts.CancelOrdersPostItemViewHolder
import com.calnelor.store.ui.fragments.past_orders.completed.posts.CompletedOrdersPostItemViewHolder
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedOrdersPostItemViewHolder
import com.calnelor.store.ui.home.posts.PostItemViewHolder

import dagger.Component

/**
 * Per-row bindings (ViewHolderModule) on top of the application component.
 */
@ViewModelScope
@Component(dependencies = [ApplicationComponent::class], modules = [ViewHolderModule::class])
interface ViewHolderComponent {

    /**
     * Every holder listed here is passed to a helper that takes BaseItemViewHolder, which is what
     * lets one shared step set the view model and lifecycle registry.
     */
    fun inject(viewHolder: OrderDetailsPostItemViewHolder)

    fun inject(viewHolder: AllItemsMenuPostItemViewHolder)

    fun inject(viewHolder: OutOfStockPostItemViewHolder)

    fun inject(viewHolder: NewOrdersPostItemViewHolder)

    fun inject(viewHolder: OnGoingOrdersPostItemViewHolder)

    fun inject(viewHolder: PickedUpOrdersPostItemViewHolder)

    fun inject(viewHolder: CancelOrdersPostItemViewHolder)

    fun inject(viewHolder: CompletedOrdersPostItemViewHolder)

    fun inject(viewHolder: RejectedOrdersPostItemViewHolder)

    fun inject(viewHolder: PostItemViewHolder)

    /**
     * The dummy holder is the only one whose view model receives no repositories.
     */
    fun inject(viewHolder: DummyItemViewHolder)
}
