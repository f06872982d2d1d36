/*
 * Maps a layout id and its root view to the ViewDataBinding for eight onboarding layouts. A static
 * SparseIntArray turns each OnboardingIds key into a local index from 1 to 8. getDataBinder looks
 * up that index, requires the view's tag to equal the one string expected for it, and constructs
 * that layout's binding class. Ids outside the table return null, which means this mapper does not
 * handle them. collectDependencies lists the other modules' mappers.
 */
package com.lanrirel.onboarding;

import onboardinglayout.OnboardingIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.CardItemBindingImpl;
import ui.binding.FormBindingImpl;
import ui.binding.FragmentEmailNotConfirmedBinding;
import ui.binding.FragmentLoginBinding;
import ui.binding.FragmentRecoverPasswordBinding;
import ui.binding.FragmentResetPasswordBinding;
import ui.binding.MotionListBindingImpl;
import ui.binding.SimpleItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices 1 through 8, one per handled layout, serve as the switch labels in
   * getDataBinder. They start at 1 because SparseIntArray.get returns 0 for a missing key, so a
   * layout given index 0 would be treated as unknown and never bound.
   */
  private static final int LAYOUT_FRAGMENTEMAILNOTCONFIRMED = 1;

  private static final int LAYOUT_FRAGMENTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 4;

  private static final int LAYOUT_FRAGMENTSIGNUP = 5;

  private static final int LAYOUT_FRAGMENTTALENT = 6;

  private static final int LAYOUT_ITEMCHOOSETALENT = 7;

  private static final int LAYOUT_ITEMONBOARDINGPAGETITLE = 8;

  /**
   * Filled once in the static initializer and only read after that. Keys are OnboardingIds values;
   * values are the LAYOUT_ constants above.
   */
  private static final SparseIntArray sparseIdToLayoutIdOnboarding;

  static {
    // Capacity 8 matches the eight put calls. SparseIntArray keeps its keys sorted, so put order
    // does not matter, but two equal OnboardingIds values would collapse into one entry, with the
    // later put winning.
    sparseIdToLayoutIdOnboarding = new SparseIntArray(8);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.FRAGMENT_EMAIL_NOT_CONFIRMED,LAYOUT_FRAGMENTEMAILNOTCONFIRMED);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.FRAGMENT_LOGIN,LAYOUT_FRAGMENTLOGIN);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.FRAGMENT_RECOVER_PASSWORD,LAYOUT_FRAGMENTRECOVERPASSWORD);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.FRAGMENT_RESET_PASSWORD,LAYOUT_FRAGMENTRESETPASSWORD);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.FRAGMENT_SIGNUP,LAYOUT_FRAGMENTSIGNUP);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.FRAGMENT_TALENT,LAYOUT_FRAGMENTTALENT);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.ITEM_CHOOSE_TALENT,LAYOUT_ITEMCHOOSETALENT);
    sparseIdToLayoutIdOnboarding.put(OnboardingIds.ITEM_ONBOARDING_PAGE_TITLE,LAYOUT_ITEMONBOARDINGPAGETITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of 11 new mapper instances; the capacity of 11 equals the number
    // of add calls, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrirel.ads.DataBinderMapperImpl());
    result.add(new com.lanrirel.debugmenu.DataBinderMapperImpl());
    result.add(new com.lanrirel.domain.DataBinderMapperImpl());
    result.add(new com.lanrirel.event.DataBinderMapperImpl());
    result.add(new com.lanrirel.extensions.DataBinderMapperImpl());
    result.add(new com.lanrirel.ianalytics.DataBinderMapperImpl());
    result.add(new com.lanrirel.log.DataBinderMapperImpl());
    result.add(new com.lanrirel.result.DataBinderMapperImpl());
    result.add(new com.lanrirel.ui.DataBinderMapperImpl());
    result.add(new com.lanrirel.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view in three steps: table lookup, a mandatory tag check, then
   * construction of that layout's binding. Every case either returns or throws, so a known layout
   * id never reaches the final return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for a layoutId absent from the table, get returns 0, the test below fails, and the
    // method returns null without reading the tag.
    int localizedLayoutId = sparseIdToLayoutIdOnboarding.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown only for layouts this mapper handles; an untagged view with an unknown id still
        // gets null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEMAILNOTCONFIRMED: {
          // The tag must equal this exact string; any other tag throws IllegalArgumentException,
          // and the message includes the tag that was received.
          if("layout/fragment_email_not_confirmed_0".equals(tag)) {
            return new FragmentEmailNotConfirmedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_not_confirmed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPASSWORD: {
          if("layout/fragment_recover_password_0".equals(tag)) {
            return new FragmentRecoverPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if("layout/fragment_signup_0".equals(tag)) {
            return new FormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALENT: {
          if("layout/fragment_talent_0".equals(tag)) {
            return new MotionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSETALENT: {
          if("layout/item_choose_talent_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_talent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGPAGETITLE: {
          if("layout/item_onboarding_page_title_0".equals(tag)) {
            return new SimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_page_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. It returns null for every input, but for a handled layout it first throws
   * when the first view has no tag; only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must run before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sparseIdToLayoutIdOnboarding.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
