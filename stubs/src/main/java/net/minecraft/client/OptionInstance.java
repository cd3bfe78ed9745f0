// Stand-in for Minecraft's net.minecraft.client.OptionInstance (host stub: only what gunscraft calls).
package net.minecraft.client;

// Stand-in constructor: (String caption, T initialValue); no value codec or widget.
public final class OptionInstance<T> {
    private final String caption;
    private T value;

    public OptionInstance(String caption, T initialValue) {
        this.caption = caption;
        this.value = initialValue;
    }

    // get
    public T m_231551_() {
        return this.value;
    }

    // set
    public void m_231514_(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.caption + ": " + this.value;
    }
}
