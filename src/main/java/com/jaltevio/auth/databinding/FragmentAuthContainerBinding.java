package com.jaltevio.auth.databinding;

import android.view.View;
import com.jaltevio.auth.R;

/** The view binding of fragment_auth_container, written as the build would generate it. */
public final class FragmentAuthContainerBinding {
  public final View root;
  public final View ivBackArrow;
  public final View btnClose;

  private FragmentAuthContainerBinding(View root) {
    this.root = root;
    this.ivBackArrow = root.findViewById(R.id.ivBackArrow);
    this.btnClose = root.findViewById(R.id.btnClose);
  }

  public static FragmentAuthContainerBinding bind(View root) {
    return new FragmentAuthContainerBinding(root);
  }
}
