/*
 * Wires the launch screen's two buttons to start activities without asking for a result. No extras
 * are passed, so each screen starts from its own defaults. This activity stays beneath them on the
 * back stack.
 */
package com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.es.loveframe.ListFrame;
import com.velriro.lovephotoframes.loveframe.lovecollage.lovephotoeditor.R;

/** The start: one button opens the frame list, the other My Creation. */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with startActivity, so the result code the frame list finishes with
                // never reaches this screen.
                startActivity(new Intent(MainActivity.this, ListFrame.class));
            }
        });
        findViewById(R.id.btn_my_creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Delegate_MyCreationActivity.class));
            }
        });
    }
}
