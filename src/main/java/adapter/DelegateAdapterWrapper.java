package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A module list adapter made by the app for the base library, with its module adapters.
 */
public class DelegateAdapterWrapper {
    public final RecyclerView.Adapter<?> adapter;
    public final List<?> adapters;

    public DelegateAdapterWrapper(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }
}
