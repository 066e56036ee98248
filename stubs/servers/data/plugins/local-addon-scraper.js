// Reads the streams the addon stand-in (port 18080) lists for the title and returns them as
// local scraper results. The app gives the title's TMDB id; the addon keys its streams by IMDb id,
// so the scraper carries the TMDB ids of the stand-in's titles (as tmdb.json gives them).
const IMDB_IDS = {
  movie: { "900001": "tt9000001", "900002": "tt9000002", "900003": "tt9000003", "900004": "tt9000004" },
  series: { "910001": "tt9100001", "910002": "tt9100002" },
};

async function getStreams(tmdbId, mediaType, season, episode) {
  const imdbId = (IMDB_IDS[mediaType] || {})[tmdbId];
  if (!imdbId) return [];
  const id = season == null ? imdbId : imdbId + ":" + season + ":" + episode;
  const body = JSON.parse(await fetchText("http://127.0.0.1:18080/stream/" + mediaType + "/" + id + ".json"));
  return body.streams.map(stream => ({
    title: stream.title,
    name: stream.name.split("\n")[0],
    url: stream.url,
    quality: stream.name.split("\n")[1] || null,
    size: null,
    language: "en",
    headers: { "User-Agent": "Sysalin" },
    infoHash: null,
  }));
}
