/* Part of the stand-in for the app's backend server (the real one cannot be had): prescription templates, basic drugs, lifestyle keywords, health-service advice. */
package server;

class TemplateApi {

    static void register(final Store db) {
    }
}
