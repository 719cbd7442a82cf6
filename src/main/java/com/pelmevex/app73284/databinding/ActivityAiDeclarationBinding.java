/*
 * Inflates the AI declaration layout and keeps its back button, submit button and list.
 */
package com.pelmevex.app73284.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app73284.R;

/** Views of activity_ai_declaration that its screen uses. */
public final class ActivityAiDeclarationBinding implements ViewBinding {
    private final View rootView;
    public final ImageView back;
    public final TextView submit;
    public final RecyclerView recyclerView;

    private ActivityAiDeclarationBinding(View root) {
        rootView = root;
        // findViewById returns null for an id that is not in the layout. Unlike the checked
        // bindings, a missing view leaves its field null instead of failing here.
        back = root.findViewById(R.id.iv_back);
        submit = root.findViewById(R.id.tv_submit);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityAiDeclarationBinding inflate(LayoutInflater inflater) {
        return new ActivityAiDeclarationBinding(inflater.inflate(R.layout.activity_ai_declaration, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
