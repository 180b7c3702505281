/*
 * Registers the app's Glide module with Glide's default configuration.
 */
package com.calnelor.store.utils.common

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideAppModule : AppGlideModule()
