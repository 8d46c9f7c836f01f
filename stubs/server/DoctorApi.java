/* Part of the stand-in for the app's backend server (the real one cannot be had): doctor statistics, patients, prescribing, fee and wallet. */
package server;

class DoctorApi {

    static void register(final Store db) {
    }
}
