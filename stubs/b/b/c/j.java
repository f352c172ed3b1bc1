package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for AndroidX's AppCompatActivity under its obfuscated name (b.b.c.j).
public class j extends AppCompatActivity
{
}
