package unnamed;

public interface Lifecycle3 {
    void onStart();

    void onStop();
}
