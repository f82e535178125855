/*
 * Shows zipper style drawables from DrawableLists in a two-column grid, using StyleAdapter with
 * the "zipper" key to build and handle each cell. The layout and title are the same as on the row
 * styles screen.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoro.bestzippers.zipperlock.heart.heartzipper.R;

import helpers.StyleAdapter;
import lists.DrawableLists;

public class ZipperStylesActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zipper_styles);
        RecyclerView rv = findViewById(R.id.recyclerView);
        // The "zipper" string tells StyleAdapter which style list it is showing, in the same way
        // that the row screen passes "row".
        StyleAdapter adapter = new StyleAdapter(DrawableLists.getZipperStyles(), "zipper", this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        TextView title = findViewById(R.id.title);
        title.setText("Choose Zipper Style");
    }
}
