/* Part of the stand-in for the app's backend server (the real one cannot be had): screening plans, follow-up plans, questionnaire banks. */
package server;

class PlanApi {

    static void register(final Store db) {
    }
}
