/*
 * Holds one wallpaper URL; the no-argument constructor leaves it null.
 */
package app.model;

public class Wallpaper {
    public String url;

    public Wallpaper(String url) {
        this.url = url;
    }

    public Wallpaper() {
    }
}
