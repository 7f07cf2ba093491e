package unnamed;

/** A name of the backend service holder ({@link ApiClient}). */
public class Api {
    public static class Holder {
        /**
         * The same instance as ApiClient.service, not a second one.
         */
        public static final ApiService service = ApiClient.service;
    }
}
