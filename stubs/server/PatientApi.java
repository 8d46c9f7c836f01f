/* Part of the stand-in for the app's backend server (the real one cannot be had): patients, family members, their diseases and doctors. */
package server;

class PatientApi {

    static void register(final Store db) {
    }
}
