/*
 * Gives this module's screens a shared form. onCreate sets the title from title(), makes back
 * finish the screen, and forwards item clicks by position to onItemClick, which does nothing
 * unless overridden. onResume builds the list's adapter from items().
 */
package com.sy.module_permission_center_hmy;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * The form of this module's screens: a title over a plain list, refreshed on every return.
 */
public abstract class ListScreenActivity extends AppCompatActivity {

    protected abstract String title();

    protected abstract List<String> items();

    protected void onItemClick(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_list);
        ((TextView) findViewById(R.id.pcTitle)).setText(title());
        findViewById(R.id.pcBack).setOnClickListener(v -> finish());
        ((ListView) findViewById(R.id.pcList)).setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
    }

    @Override
    protected void onResume() {
        // A new adapter is built on every resume, so items() is read again after returning from
        // another screen and any changes made there show up.
        super.onResume();
        ((ListView) findViewById(R.id.pcList)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items()));
    }
}
