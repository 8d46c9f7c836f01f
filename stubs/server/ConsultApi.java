/* Part of the stand-in for the app's backend server (the real one cannot be had): chat lists, nursing and booking, advice, schedule, messages, appointments. */
package server;

class ConsultApi {

    static void register(final Store db) {
    }
}
