/*
 * Small view and screen helpers: showing and hiding the soft keyboard, converting between dp, sp
 * and pixels, and reading the screen width. Others load drawables and colors through the support
 * library, remove a layout listener on any API level, and copy an object's fields into a map by
 * reflection. The unit conversions read the system display metrics, not a context's.
 */
package com.wellavik.yiqilai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public class UiUtils {

  /**
   * The keyboard request is posted 100 ms later instead of made at once. new Handler() binds to
   * the calling thread's looper, so this must be called from a thread that has one, such as the
   * main thread.
   */
  public static void showKeyboard(final Context context, final EditText editText) {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        InputMethodManager manager =
                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    }, 100);
  }

  // 隐藏键盘
  public static void hideKeyboard(Activity activity) {
    // The window token comes from the focused view, so nothing happens when no view in the
    // activity has focus.
    View view = activity.getCurrentFocus();
    if (view != null) {
      InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
          Context.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static int dp2px(int dp) {
    // The cast truncates. At density 2.75, 10 dp is 27.5, so the result is 27 px.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static int sp2px(int sp) {
    // The sp unit is scaled by scaledDensity, which includes the user's font scale; the cast then
    // truncates.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        Resources.getSystem().getDisplayMetrics());
  }

  public static int px2sp(int px) {
    // Divides by the scale as it is, fractional or below 1, and rounds: at 2.75, 44 px gives 16.
    return (int) (px / Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
  }

  public static int getScreenWidth(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    return outMetrics.widthPixels;
  }

  public static Drawable getDrawable(Context context, int drawable)
      throws Resources.NotFoundException {
    // DrawableCompat.wrap gives a drawable that DrawableCompat can tint on older API levels. The
    // null theme leaves theme attributes in the drawable unresolved.
    return DrawableCompat.wrap(ResourcesCompat.getDrawable(context.getResources(), drawable, null));
  }

  public static int getColor(Context context, int color) throws Resources.NotFoundException {
    return ContextCompat.getColor(context, color);
  }

  public static void removeLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener listener) {
    // Before API 16 the method was named removeGlobalOnLayoutListener, and the renamed method
    // exists only from 16 on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      target.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
    } else {
      target.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
  }

    /**
     * Walks from the object's class up to, but not including, Object, reading every declared field
     * of each class, including private and static ones. Each non-null value is stored under its
     * field name. Subclass fields are read first, so a superclass field with the same name
     * overwrites the subclass value.
     */
    public static HashMap<String, Object> toMap(Object object) {
        HashMap<String, Object> map = new HashMap<>();
        Class<?> cls = object.getClass();
        List<Class<?>> classList = new ArrayList<Class<?>>();
        do {
            classList.add(cls);
            cls = cls.getSuperclass();
        } while (!cls.equals(Object.class));
        for (Class<?> o : classList) {
            Field[] fields = o.getDeclaredFields();
            // Because the try wraps the whole field loop, an IllegalAccessException skips the rest
            // of that class's fields, but later classes are still read.
            try {
                for (Field field : fields) {
                    field.setAccessible(true);
                    Object temp = field.get(object);
                    if (temp != null) {
                        map.put(field.getName(), temp);
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
