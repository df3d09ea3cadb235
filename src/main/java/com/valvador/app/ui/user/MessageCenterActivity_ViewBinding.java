/*
 * Connects MessageCenterActivity's annotated fields to the views of its layout and wires the four
 * category rows to onViewClicked. The constructor finds each id in a source view, casts it to the
 * field's type and assigns it into the activity. The four row views are also kept in private
 * fields so that unbind can later detach their listeners. unbind reverses both steps, and it can
 * run only once per instance.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MessageCenterActivity target;

  /**
   * Holds the course row so its click listener can be removed in unbind; the next three fields do
   * the same for the answer, living and system rows.
   */
  private View view2131297363;

  private View view2131297352;

  private View view2131297376;

  private View view2131297422;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // With no explicit source, lookups search the activity window's whole decor view, so any view
    // in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    // Reused for each of the four rows: the raw view is found first so that the same object can be
    // cast into the field, stored for unbind and given a listener.
    View view;
    target.tvCourseState = Utils.findRequiredViewAsType(source, R.id.tv_course_state, "field 'tvCourseState'", TextView.class);
    target.tvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'tvCourseDate'", TextView.class);
    // If the id is absent, findRequiredView fails at bind time with a message naming the field and
    // the method, rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'onViewClicked'");
    target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    view2131297363 = view;
    // The debouncing listener filters rapid repeat taps and passes on the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAnswerState = Utils.findRequiredViewAsType(source, R.id.tv_answer_state, "field 'tvAnswerState'", TextView.class);
    target.tvAnswerDate = Utils.findRequiredViewAsType(source, R.id.tv_answer_date, "field 'tvAnswerDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_answer, "field 'rlAnswer' and method 'onViewClicked'");
    target.rlAnswer = Utils.castView(view, R.id.rl_answer, "field 'rlAnswer'", RelativeLayout.class);
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLivingState = Utils.findRequiredViewAsType(source, R.id.tv_living_state, "field 'tvLivingState'", TextView.class);
    target.tvLivingDate = Utils.findRequiredViewAsType(source, R.id.tv_living_date, "field 'tvLivingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_living, "field 'rlLiving' and method 'onViewClicked'");
    target.rlLiving = Utils.castView(view, R.id.rl_living, "field 'rlLiving'", RelativeLayout.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSystemState = Utils.findRequiredViewAsType(source, R.id.tv_system_state, "field 'tvSystemState'", TextView.class);
    target.tvSystemDate = Utils.findRequiredViewAsType(source, R.id.tv_system_date, "field 'tvSystemDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_system, "field 'rlSystem' and method 'onViewClicked'");
    target.rlSystem = Utils.castView(view, R.id.rl_system, "field 'rlSystem'", RelativeLayout.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four marker views get no listeners; the activity only changes their visibility.
    target.tvCourseCircle = Utils.findRequiredViewAsType(source, R.id.tv_course_circle, "field 'tvCourseCircle'", TextView.class);
    target.tvAnswerCircle = Utils.findRequiredViewAsType(source, R.id.tv_answer_circle, "field 'tvAnswerCircle'", TextView.class);
    target.tvLivingCircle = Utils.findRequiredViewAsType(source, R.id.tv_living_circle, "field 'tvLivingCircle'", TextView.class);
    target.tvSystemCircle = Utils.findRequiredViewAsType(source, R.id.tv_system_circle, "field 'tvSystemCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding; any later
    // use of these fields in the activity would hit null.
    target.tvCourseState = null;
    target.tvCourseDate = null;
    target.rlCourse = null;
    target.tvAnswerState = null;
    target.tvAnswerDate = null;
    target.rlAnswer = null;
    target.tvLivingState = null;
    target.tvLivingDate = null;
    target.rlLiving = null;
    target.tvSystemState = null;
    target.tvSystemDate = null;
    target.rlSystem = null;
    target.tvCourseCircle = null;
    target.tvAnswerCircle = null;
    target.tvLivingCircle = null;
    target.tvSystemCircle = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity through the captured target.
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
  }
}
