/*
 * Shows a remote's buttons as RecyclerView rows, one per Remote in the given list, each labelled
 * with its name. A press passes that Remote's code string to the listener rather than a position,
 * so the caller can send it without a lookup.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsavo.dvd.universal.remotecontrol.R;
import com.ixsavo.dvd.universal.remotecontrol.model.Remote;

import java.util.ArrayList;

/** One button a Remote, showing its word; a press hands its code to the listener. */
public class RemoteButtonAdapter extends RecyclerView.Adapter<RemoteButtonAdapter.ButtonHolder> {

    public interface OnButtonClickListener {
        void onButtonClick(View v, String code);
    }

    private final Context context;
    private final OnButtonClickListener listener;
    private final ArrayList<Remote> remotes;

    public RemoteButtonAdapter(Context context, OnButtonClickListener listener, ArrayList<Remote> remotes) {
        this.context = context;
        this.listener = listener;
        this.remotes = remotes;
    }

    @Override
    public ButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ButtonHolder(LayoutInflater.from(context).inflate(R.layout.item_remote_button, parent, false));
    }

    @Override
    public void onBindViewHolder(ButtonHolder holder, int position) {
        // remotes is the caller's list, not a copy, and is read at every bind. A change to it
        // needs an adapter notification to appear.
        final Remote remote = remotes.get(position);
        holder.button.setText(remote.getName());
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is captured from the Remote bound to this holder. A recycled holder
                // gets a fresh listener at its next bind, so it never sends the code of the row it
                // showed before.
                listener.onButtonClick(v, remote.getCode());
            }
        });
    }

    /** A screen whose file has no buttons for its brand hands over null: no buttons. */
    @Override
    public int getItemCount() {
        return remotes == null ? 0 : remotes.size();
    }

    /**
     * Caches the row's Button so binds need no findViewById.
     */
    static class ButtonHolder extends RecyclerView.ViewHolder {
        final Button button;

        ButtonHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.remoteButton);
        }
    }
}
