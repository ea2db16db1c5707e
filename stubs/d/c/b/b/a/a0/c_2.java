package d.c.b.b.a.a0;

/**
 * Stand-in for OnInitializationCompleteListener.
 */
public interface c_2 {

    /** onInitializationComplete, with the status of each ad adapter */
    void a(Object initializationStatus);
}
