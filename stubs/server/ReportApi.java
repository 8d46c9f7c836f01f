/* Part of the stand-in for the app's backend server (the real one cannot be had): lab reports, records, medication plans, prescriptions, pharmacies. */
package server;

class ReportApi {

    static void register(final Store db) {
    }
}
