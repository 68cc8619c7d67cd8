/*
 * Connects a MoreFragment to its inflated layout. The constructor finds each required view in
 * source, assigns the fragment's view fields, and gives every clickable row a
 * DebouncingOnClickListener that forwards to handleClicks or onViewClicked. It keeps its own
 * reference to each clicked view so unbind can later detach the listeners. unbind clears the
 * fragment's fields and those listeners, and it may run only once per binding.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.alothaimuser.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MoreFragment target;

  /**
   * These fields hold each row that received a listener, so unbind can remove the listeners after
   * the fragment's own fields are cleared.
   */
  private View view7f090175;

  private View view7f090176;

  private View view7f090174;

  private View view7f09017a;

  private View view7f090177;

  private View view7f09017b;

  private View view7f090179;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.iv_userimage = Utils.findRequiredViewAsType(source, R.id.iv_userimage, "field 'iv_userimage'", CircleImageView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The lookup and the cast are separate steps because this view serves both as a field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.relativeLogOut, "field 'relativeLogOut' and method 'handleClicks'");
    target.relativeLogOut = Utils.castView(view, R.id.relativeLogOut, "field 'relativeLogOut'", RelativeLayout.class);
    view7f090175 = view;
    // The debouncing listener ignores further clicks until its reset is posted, so a double tap
    // starts one logout or one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so handleClicks can switch on its id.
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLogin, "field 'relativeLogin' and method 'onViewClicked'");
    target.relativeLogin = Utils.castView(view, R.id.relativeLogin, "field 'relativeLogin'", RelativeLayout.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeuser, "field 'relativeuser' and method 'handleClicks'");
    target.relativeuser = Utils.castView(view, R.id.relativeuser, "field 'relativeuser'", RelativeLayout.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeNotifications, "field 'relativeNotifications' and method 'handleClicks'");
    target.relativeNotifications = Utils.castView(view, R.id.relativeNotifications, "field 'relativeNotifications'", RelativeLayout.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    // These three rows get a listener but no fragment field, so only their view reference is kept.
    view = Utils.findRequiredView(source, R.id.relativeTermsAndCondition, "method 'handleClicks'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeContactUsus, "method 'handleClicks'");
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeWhoWeAre, "method 'handleClicks'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws here instead of dereferencing the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_userimage = null;
    target.tv_mail = null;
    target.tvName = null;
    target.relativeLogOut = null;
    target.relativeLogin = null;
    target.relativeuser = null;
    target.relativeNotifications = null;

    // Removing the listeners stops the views from referencing the fragment after unbinding.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
