package d.c.b.b.a;

/**
 * Stand-in for LoadAdError. The ad stand-ins never fail to load.
 */
public class o {
}
