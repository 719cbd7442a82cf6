/*
 * Builds the search row in code: a back icon, a weighted EditText, a clear label and a search
 * label, all reporting to listeners held in fields. The search label and any editor action of the
 * field both go through search(), which sends the current text. Every text change is also
 * forwarded, and the clear label empties the field before calling onClean. The listeners and the
 * activity can be set at any time, since they are read only when an event happens.
 */
package com.pelmevex.app73284.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app73284.R;

/**
 * The search row of the forum search pages: back, the keyword field with a clear button, and "search"
 * (also the keyboard's search key). Back tells the listener and closes the activity given by setActivity.
 */
public class SearchForumBar extends LinearLayout {
    private final EditText editText;
    private Activity activity;
    private OnSearchListener onSearchListener;
    private OnSearchBackListener onSearchBackListener;

    public interface OnSearchListener {
        void onSearch(String keyword);

        void onClean();

        void onTextChange(String text);
    }

    public interface OnSearchBackListener {
        void onBack();
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.targetsa_icon_back);
        // The back listener runs before the activity is finished; with no activity set, back only
        // notifies.
        back.setOnClickListener(v -> {
            if (onSearchBackListener != null) {
                onSearchBackListener.onBack();
            }
            if (activity != null) {
                activity.finish();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        // Fixed ids from R let other code find the field and the search button by id.
        editText.setId(R.id.et_search);
        editText.setSingleLine();
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setHint(R.string.forum2_search_thread);
        // Any editor action, not only the search key, starts a search, and returning true consumes
        // it.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for the clear label and for text set from code, so onTextChange
                // receives the empty string before onClean is called.
                if (onSearchListener != null) {
                    onSearchListener.onTextChange(s.toString());
                }
            }
        });
        // Width 0 with weight 1 makes the field fill whatever width the back icon and the two
        // labels leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clean = new TextView(context);
        clean.setText("×");
        clean.setOnClickListener(v -> {
            editText.setText("");
            if (onSearchListener != null) {
                onSearchListener.onClean();
            }
        });
        addView(clean);
        TextView searchButton = new TextView(context);
        searchButton.setId(R.id.tv_search);
        searchButton.setText(R.string.forum2_search);
        // This padding is in raw pixels, not dp.
        searchButton.setPadding(24, 0, 24, 0);
        searchButton.setOnClickListener(v -> search());
        addView(searchButton);
    }

    private void search() {
        if (onSearchListener != null) {
            // The keyword is sent as typed, without trimming, so an empty field still triggers
            // onSearch.
            onSearchListener.onSearch(editText.getText().toString());
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setOnSearchBackListener(OnSearchBackListener onSearchBackListener) {
        this.onSearchBackListener = onSearchBackListener;
    }
}
