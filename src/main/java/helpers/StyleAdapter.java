/*
 * Shows each style drawable as a style_item image in a RecyclerView. Tapping an image saves that
 * row's index, as text, under the key given at construction, then shows a short toast. The lock
 * screen later reads that index back as the chosen style.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import java.util.List;

import prefs.PrefsStore;

/** Shows the style drawables; a tap saves the style's position under the key. */
public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.Holder> {
    private final List<Integer> drawables;
    private final String key;
    private final Context context;

    public StyleAdapter(List<Integer> drawables, String key, Context context) {
        this.drawables = drawables;
        this.key = key;
        this.context = context;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.style_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // The list index and the saved value use the same 0-based numbering. For example, the
        // third drawable is saved as "2".
        holder.image.setImageResource(drawables.get(position));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time, so the
                // saved index follows the holder if rows shift.
                PrefsStore.save(key, "" + holder.getAdapterPosition(), context);
                Toast.makeText(context, "Style changed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return drawables.size();
    }
}
