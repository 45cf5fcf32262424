/*
 * Builds the whole search bar in code, with no layout resource: a vertical container holds a 48dp
 * white bar above a suggestion list. The inner views report through five optional listeners. Each
 * click or action checks for a null listener and does nothing when none is set. currentType and
 * the type label are changed only by switchToProduct and switchToMall. The click on the type label
 * just reports the other type, so a listener has to call one of those switch methods to make it
 * change.
 */
package com.wellavik.yiqilai.view.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.view.search.suggestions.SearchSuggestionsAdapter;
import com.wellavik.yiqilai.view.search.suggestions.model.SearchSuggestion;

/**
 * Search bar: a home button, a product/mall type chooser, the query box and a filter item, with a
 * suggestion list under it while the query box has focus. The type chooser and the filter item
 * show only once their listeners are set. A search action submits the query and clears the focus.
 */
public class FloatingSearchView extends FrameLayout {

    /**
     * currentType only ever holds one of these two values, and the type-click handler relies on
     * that to pick the other one.
     */
    private static final String TYPE_PRODUCT = "product";
    private static final String TYPE_MALL = "mall";

    private TextView typeView;
    private EditText queryView;
    private TextView rightItemView;
    private RecyclerView suggestionsList;

    /**
     * The starting value matches the switchToProduct call at the end of the constructor.
     */
    private String currentType = TYPE_PRODUCT;

    private OnSearchListener searchListener;
    private OnFocusChangeListener focusChangeListener;
    private OnHomeActionClickListener homeActionClickListener;
    private OnRightItemClickListener rightItemClickListener;
    private OnMoreTypeClickListener moreTypeClickListener;

    /**
     * attrs is passed only to FrameLayout, and no custom attribute is read from it.
     */
    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        content.addView(bar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dp2px(48)));

        ImageView homeView = new ImageView(context);
        homeView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        homeView.setScaleType(ImageView.ScaleType.CENTER);
        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeActionClickListener != null) {
                    homeActionClickListener.onHomeClicked();
                }
            }
        });
        bar.addView(homeView, new LinearLayout.LayoutParams(UiUtils.dp2px(48), LayoutParams.MATCH_PARENT));

        typeView = new TextView(context);
        typeView.setGravity(Gravity.CENTER);
        typeView.setVisibility(GONE);
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two types only, so choosing means taking the other one.
                if (moreTypeClickListener != null) {
                    // The label is not changed here. For example, when currentType is "product"
                    // the listener receives "mall", and the label still reads 商品 until
                    // switchToMall is called.
                    moreTypeClickListener.onMoreTypeClick(TYPE_MALL.equals(currentType) ? TYPE_PRODUCT : TYPE_MALL);
                }
            }
        });
        bar.addView(typeView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        queryView = new EditText(context);
        queryView.setSingleLine(true);
        queryView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (searchListener != null) {
                    searchListener.onSearchAction(queryView.getText().toString());
                }
                // Clearing the focus runs the focus listener below, which hides the suggestions
                // and reports onFocusCleared.
                queryView.clearFocus();
                return true;
            }
        });
        queryView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Visibility is set before the null check, so the list follows the focus even when
                // no listener is set.
                suggestionsList.setVisibility(hasFocus ? VISIBLE : GONE);
                if (focusChangeListener == null) {
                    return;
                }
                if (hasFocus) {
                    focusChangeListener.onFocus();
                } else {
                    focusChangeListener.onFocusCleared();
                }
            }
        });
        // A width of 0 with weight 1 gives the query box all the space left after the fixed-size
        // items.
        bar.addView(queryView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightItemView = new TextView(context);
        rightItemView.setText("筛选");
        rightItemView.setGravity(Gravity.CENTER);
        rightItemView.setPadding(UiUtils.dp2px(12), 0, UiUtils.dp2px(12), 0);
        rightItemView.setVisibility(GONE);
        rightItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightItemClickListener != null) {
                    rightItemClickListener.onRightItemClick();
                }
            }
        });
        bar.addView(rightItemView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        suggestionsList = new RecyclerView(context);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));
        suggestionsList.setBackgroundColor(Color.WHITE);
        suggestionsList.setVisibility(GONE);
        // The suggestion text size is 14sp converted to pixels once, at construction.
        suggestionsList.setAdapter(new SearchSuggestionsAdapter(context, UiUtils.sp2px(14), new SearchSuggestionsAdapter.SuggestionClickListener() {
            @Override
            public void onSuggestionSelected(SearchSuggestion suggestion) {
                if (searchListener != null) {
                    searchListener.onSuggestionClicked(suggestion);
                }
            }

            @Override
            public void onSuggestionIconClick(SearchSuggestion suggestion) {
                // Tapping the icon only copies the suggestion into the query box. Nothing is
                // submitted and focus stays where it is.
                queryView.setText(suggestion.getText());
            }
        }));
        content.addView(suggestionsList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This must run after typeView and queryView exist, because it sets their starting label
        // and hint.
        switchToProduct();
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    /**
     * This overloads View.setOnFocusChangeListener instead of overriding it, because the parameter
     * is this class's own interface. An argument of type View.OnFocusChangeListener would go to
     * the FrameLayout instead.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setOnHomeActionClickListener(OnHomeActionClickListener listener) {
        homeActionClickListener = listener;
    }

    public void setOnRightItemClickListener(OnRightItemClickListener listener) {
        rightItemClickListener = listener;
        // The filter item shows only while a listener is set, so passing null hides it again.
        rightItemView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setOnMoreTypeClickListener(OnMoreTypeClickListener listener) {
        moreTypeClickListener = listener;
        // The type label shows only while a listener is set, so passing null hides it again.
        typeView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    /** Shown in the query box while it has no focus. */
    public void setSearchBarTitle(CharSequence title) {
        // Nothing changes while the user has focus in the box, so typed text is never overwritten.
        if (!queryView.hasFocus()) {
            queryView.setText(title);
        }
    }

    public void setTypeName(String typeName) {
        // Only the label changes here, not currentType. A later switchToProduct or switchToMall
        // overwrites it.
        typeView.setText(typeName);
    }

    public void switchToProduct() {
        currentType = TYPE_PRODUCT;
        typeView.setText("商品");
        queryView.setHint("搜索商品");
    }

    public void switchToMall() {
        currentType = TYPE_MALL;
        typeView.setText("商家");
        queryView.setHint("搜索商家");
    }

    /**
     * onSuggestionClicked fires when a list row is tapped. onSearchAction fires on any editor
     * action and receives the box's raw text.
     */
    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    public interface OnHomeActionClickListener {
        void onHomeClicked();
    }

    public interface OnRightItemClickListener {
        void onRightItemClick();
    }

    public interface OnMoreTypeClickListener {
        /**
         * The type is always "product" or "mall", and it is the one that is not current.
         */
        void onMoreTypeClick(String type);
    }
}
