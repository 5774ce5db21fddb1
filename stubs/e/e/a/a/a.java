// Stand-in for the image picker library's source-chooser result listener (obfuscated e.e.a.a.a),
// built by app.ui.ImagePickerClickListener with the builder and request code. The library is not
// served here; own code written from that caller. A chosen source is set on the builder, which
// then starts the picking screen with the request code; null (the chooser was cancelled) starts
// nothing.
package e.e.a.a;

public class a {

    public final b_2 builder;
    public final int requestCode;

    public a(b_2 builder, int requestCode) {
        this.builder = builder;
        this.requestCode = requestCode;
    }

    public void onResult(e.e.a.a.d.a provider) {
        if (provider != null) {
            builder.b = provider;
            builder.a(requestCode);
        }
    }
}
