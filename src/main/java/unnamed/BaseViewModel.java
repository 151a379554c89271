package unnamed;

/** The base the mail rules screen's view model extends (an androidx ViewModel). */
public abstract class BaseViewModel extends ViewModelItem {
}
