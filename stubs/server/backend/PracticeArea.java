/*
 * Part of the backend stand-in (see BackendServer): the calls of the student library's ServiceApi
 * (practice books and songs, search, favourites, likes, schedules, course pay), {state,message,data}.
 */
package backend;

final class PracticeArea extends Area {

    PracticeArea(BackendServer server) {
        super(server);
    }

    @Override
    void register() {
    }
}
