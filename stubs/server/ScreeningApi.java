/* Part of the stand-in for the app's backend server (the real one cannot be had): screening, readings, questionnaires and follow-up records. */
package server;

class ScreeningApi {

    static void register(final Store db) {
    }
}
