/*
 * Builds a dialog with a note field and OK and cancel buttons, and exposes all three through
 * getters; the dialog attaches no click handling of its own. showInfo fills the field, shows both
 * buttons and opens the soft keyboard shortly after the dialog appears, while showOneBtn fills the
 * field, hides cancel and relabels OK.
 */
package com.pelmevex.app73284.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app73284.R;
import com.wangjing.utilslibrary.MainThreadExecutor;

public class AddPicNoteDialog extends Dialog {
	private TextView mOkButton, mCancelButton;
	private EditText et_note;

	public AddPicNoteDialog(Context context) {
		this(context, R.style.DialogTheme);
		init();
	}

	public AddPicNoteDialog(Context context, int theme) {
		super(context, theme);
		init();
	}

	private void init() {
		setContentView(R.layout.dialog_addpic_note);
		et_note = findViewById(R.id.et_note);
		// The length filter also runs on text set through setText, so a 40-character message
		// passed to showInfo or showOneBtn keeps only its first 30 characters.
		InputFilter[] filters = { new InputFilter.LengthFilter(30)};
		et_note.setFilters(filters);
		mOkButton = findViewById(R.id.ok);
		mCancelButton = findViewById(R.id.cancel);
	}

	public TextView getCancelButton() {
		return mCancelButton;
	}

	public EditText getEdit() {
		return et_note;
	}

	public TextView getOkButton() {
		return mOkButton;
	}

	public void setWidthAndHeight(int width, int hight) {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = width;
		lp.height = hight;
		// Passes the edited attributes back to the dialog so the new width and height take effect;
		// both values are pixels or LayoutParams constants such as MATCH_PARENT.
		onWindowAttributesChanged(lp);
	}

	public void showInfo(String message) {
		et_note.setText(message);
		mOkButton.setVisibility(View.VISIBLE);
		mCancelButton.setVisibility(View.VISIBLE);
		show();
		// The keyboard request runs 200 ms after show(), once the dialog window is up, rather than
		// in the same step as show().
		MainThreadExecutor.getInstance().postDelayed(new Runnable() {
			@Override
			public void run() {
				showKeyboard();
			}
		}, 200);
	}
	public void showKeyboard() {
		if (et_note != null) {
			// 设置可获得焦点
			et_note.setFocusable(true);
			et_note.setFocusableInTouchMode(true);
			// 请求获得焦点
			et_note.requestFocus();
			// 调用系统输入法
			InputMethodManager inputManager = (InputMethodManager) et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(et_note, 0);
		}

	}

	public void showOneBtn(String message,String btnText) {
		et_note.setText(message);
		// Scrolling movement lets a message longer than the field's visible area be scrolled
		// inside it.
		et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
		mOkButton.setText(btnText);
		mOkButton.setVisibility(View.VISIBLE);
		mCancelButton.setVisibility(View.GONE);
		show();
	}
}
