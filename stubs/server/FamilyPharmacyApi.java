/* Part of the stand-in for the app's backend server (the real one cannot be had): family doctor reservations, pharmacy purchases, payment records. */
package server;

class FamilyPharmacyApi {

    static void register(final Store db) {
    }
}
