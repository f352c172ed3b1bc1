/*
 * Lists every stored profile in id order and opens ProfileDetailActivity to add one ("insert") or
 * to edit a tapped one ("update" plus its id). onResume rebuilds the list from the profiles table
 * each time the screen returns, so rows saved on the detail screen show up, then switches between
 * the list and an empty view. A long-press menu deletes a profile from the table and then from the
 * adapter's list. Back and up finish with RESULT_OK and an empty intent.
 */
package com.pritario.dreamboxremotecontrol;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.dreambox.remote.adapter.ProfileAdapter;
import app.dreambox.remote.model.Profile;
import app.dreambox.remote.database.ProfileDatabase;

import java.util.ArrayList;
import java.util.List;

public class ProfilesActivity extends AppCompatActivity
{
    public ListView listView;
    public ProfileDatabase databaseHelper;

    public ProfileAdapter adapter;
    /**
     * Created once and passed to the adapter; onResume clears and refills it in place rather than
     * replacing it.
     */
    public final List<Profile> profiles = new ArrayList<>();
    public LinearLayout emptyView;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profiles);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.item_profiles);
        }

        databaseHelper = ProfileDatabase.getInstance(getApplicationContext());

        // The button and the add menu item both start the detail screen with "insert" and no id.
        Button btnAddProfile = findViewById(R.id.btn_add_profile);
        btnAddProfile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ProfilesActivity.this, ProfileDetailActivity.class);
                intent.putExtra("action", "insert");
                startActivity(intent);
            }
        });

        emptyView = findViewById(R.id.empty_list);

        adapter = new ProfileAdapter(ProfilesActivity.this, profiles);

        listView = findViewById(R.id.list_view);
        // Registers the list so a long-press builds the menu in onCreateContextMenu.
        registerForContextMenu(listView);

        listView.setAdapter(adapter);
        listView.setClickable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(ProfilesActivity.this, ProfileDetailActivity.class);
                intent.putExtra("action", "update");
                // Only the id is passed; the detail screen reads the row itself.
                intent.putExtra("id", (adapter.profiles.get(position)).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Cleared first so repeated resumes do not append the rows again.
        profiles.clear();

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Ascending id sets the list order that click and delete positions refer to.
        Cursor cursor = db.rawQuery("SELECT * FROM profiles ORDER BY id ASC", null);

        if (cursor.moveToFirst())
        {
            do
            {
                Profile profile = new Profile();

                profile.id = cursor.getInt(cursor.getColumnIndex("id"));

                profile.name = cursor.getString(cursor.getColumnIndex("name"));

                profile.ipAddress = cursor.getString(cursor.getColumnIndex("ip_address"));

                profile.portNumber = cursor.getString(cursor.getColumnIndex("port_number"));

                // Flags are stored as integers; only 1 counts as true.
                profile.useHttps = (cursor.getInt(cursor.getColumnIndex("use_https")) == 1);

                profile.useLogin = (cursor.getInt(cursor.getColumnIndex("use_login")) == 1);

                profile.username = cursor.getString(cursor.getColumnIndex("username"));

                profile.password = cursor.getString(cursor.getColumnIndex("password"));

                profiles.add(profile);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        // Notified after the refill so the list redraws the new rows.
        adapter.notifyDataSetChanged();

        // Handle empty view
        if(profiles.size() > 0)
        {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        else
        {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profiles, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Back nav
        if(id == android.R.id.home)
        {
            onBackPressed();
        }

        // Add profile
        else if(id == R.id.item_add_new_profile)
        {
            Intent intent = new Intent(ProfilesActivity.this, ProfileDetailActivity.class);
            intent.putExtra("action", "insert");
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        // A single item with id 0, the id onContextItemSelected checks for delete.
        menu.add(Menu.NONE, 0, Menu.NONE, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The cast holds because only the list view is registered for this menu, and a list
        // supplies AdapterContextMenuInfo with the pressed position.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Delete
        if(item.getItemId() == 0)
        {
            // The row is removed from the list only when the table reports at least one deleted
            // row; otherwise nothing changes and no toast shows.
            String condition = "id='" + String.valueOf(adapter.getProfile(info.position).id) + "'";
            if(db.delete("profiles", condition, null) > 0)
            {
                // Removed by object after looking it up, rather than by index.
                Profile profile = adapter.profiles.get(info.position);
                adapter.profiles.remove(profile);
                adapter.notifyDataSetChanged();

                // After the toast, the same list or empty-view switch as in onResume runs again,
                // since this delete may have removed the last profile.
                Toast.makeText(ProfilesActivity.this, "Profile deleted", Toast.LENGTH_SHORT).show();

                // Handle empty view
                if(profiles.size() > 0)
                {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                else
                {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Also reached from the up button; the result carries an empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
