// Reads the streams the addon stand-in (port 18080) lists for the title and returns them as
// local scraper results.
async function getStreams(tmdbId, mediaType, season, episode) {
  const id = season == null ? tmdbId : tmdbId + ":" + season + ":" + episode;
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
