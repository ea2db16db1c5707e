/*
 * Holds a name and a URL; the empty constructor leaves both null.
 */
package app.model;

public class Favorite {

    public String name;
    public String url;
    public Favorite(String name, String url) {
        this.name = name;
        this.url = url;
    }
    public Favorite() {
    }

}
