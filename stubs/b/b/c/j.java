// Stand-in for AndroidX's AppCompatActivity under its obfuscated name (b.b.c.j).
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity
{
}
