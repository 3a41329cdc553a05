package com.jaltevio.auth.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment that shows the given layout.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
