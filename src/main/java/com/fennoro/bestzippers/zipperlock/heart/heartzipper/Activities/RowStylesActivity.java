/*
 * Shows row style drawables from DrawableLists in a two-column grid, using StyleAdapter with the
 * "row" key to build and handle each cell.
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

public class RowStylesActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zipper_styles);
        RecyclerView rv = findViewById(R.id.recyclerView);
        // The "row" string is passed to StyleAdapter with the list; the zipper styles screen uses
        // the same adapter with "zipper".
        StyleAdapter adapter = new StyleAdapter(DrawableLists.getRowStyles(), "row", this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        TextView title = findViewById(R.id.title);
        title.setText("Choose Zipper Style");
    }
}
