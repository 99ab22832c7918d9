"""Stand-in for the site's server: the WordPress plugin side that the Android app talks to.

Written for local runs and tests. Everything it answers comes from the data file
(re-read on every request) and from the request itself.

Usage: python3 stubs/site/server.py [--data FILE] [--port N] [--records FILE]
  --data     site settings (default: site.json beside this script)
  --port     port on 127.0.0.1 (default: 8765)
  --records  append-only JSON-lines log (default: <data file>.records.jsonl)
"""
import argparse
import hashlib
import json
import os
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

BEGIN, END = "/110/FastRoidBegin/", "/583/FastRoidEnd/"
EMPTY = "@FastRoid_ES_511014@"  # the app turns it back into ""
FIELD, RECORD, PART = "\u25cb", "\u25d9", "\u2663"  # ○ ◙ ♣

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()


def fields(values):
    return FIELD.join(EMPTY if str(v) == "" else str(v) for v in values)


def records(rows):
    return RECORD.join(fields(row) for row in rows)


class Site:
    def __init__(self, data_path, records_path):
        self.data_path, self.records_path = data_path, records_path

    def load(self):
        with open(self.data_path, encoding="utf-8") as f:
            return json.load(f)

    def icon_path(self, d):
        return os.path.join(os.path.dirname(os.path.abspath(self.data_path)), d["splash_icon_file"])

    def record(self, entry):
        entry["time"] = time.strftime("%Y-%m-%dT%H:%M:%S")
        with open(self.records_path, "a", encoding="utf-8") as f:
            f.write(json.dumps(entry, ensure_ascii=False) + "\n")

    def count_orders(self):
        if not os.path.exists(self.records_path):
            return 0
        with open(self.records_path, encoding="utf-8") as f:
            return sum(1 for line in f if line.strip() and json.loads(line).get("order_id") is not None)

    def menu_config(self, d):
        m = d["menu"]
        return [m["version"], m["enabled"], m["color"], m["even"], m["odd"], m["icon_position"]]

    def app_config(self, d, host):
        s, fl, u, w, ft, sc, m, n = (d["splash"], d["force_login"], d["user"], d["watermark"],
                                     d["footer"], d["scores"], d["menu"], d["notification"])
        with open(self.icon_path(d), "rb") as f:
            icon_sha1 = hashlib.sha1(f.read()).hexdigest()
        buttons = [v for b in ft["buttons"][:5] for v in (b["icon"], b["link"])]
        buttons += [""] * (10 - len(buttons))
        a = [d["config_version"], d["site_url"], s["color1"], s["color2"], s["gradient"],
             s["show_seconds"], s["loader"], s["loader_color"], f"http://{host}/{d['splash_icon_file']}",
             fl["enabled"], fl["method"], fl["target"], u["name"], u["id"],
             w["mobile"], w["name"], w["email"], d["welcome_message"],
             ft["enabled"], ft["background"], ft["icon_color"], ft["button_count"], *buttons,
             d["notification_enabled"], sc["install_enabled"], sc["install_score"],
             sc["daily_enabled"], sc["daily_min_seconds"], sc["daily_score"], "",
             d["start_url"], icon_sha1,
             m["enabled"], m["color"], m["icon_position"], m["even"], m["odd"], m["version"],
             n["id"], n["title"], n["text"]]
        assert len(a) == 50, len(a)
        b = d["billing"]
        if b["enabled"] != "1":
            products = "CBA_NI"
        elif not d["products"]:
            products = "CBA_NPF"
        else:
            products = records(d["products"])
        return PART.join([fields(a), records(m["rows"]), fields([b["enabled"], b["rsa_key"]]), products])

    def answer(self, query, host):
        """Payload for an API request, or None when the action is unknown."""
        d = self.load()
        q = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        action = q.get("frp")
        if action == "GAFC":
            return self.app_config(d, host)
        if action == "GMC":
            return fields(self.menu_config(d))
        if action == "GMV":
            return fields([d["menu"]["version"]])
        if action == "GML":
            return records(d["menu"]["rows"])
        if action == "GANM":
            n = d["notification"]
            return fields([n["id"], n["text"], n["title"]])
        if action == "SUIAS":  # the app sends no login cookie
            with LOCK:
                self.record({"action": action, "params": q})
            return "NotLogin"
        if q.get("frpcbbia") == "SPWPFU":
            if not (q.get("pid") and q.get("uid")):
                return fields([""])
            with LOCK:
                order_id = d["shop"]["first_order_id"] + self.count_orders()
                self.record({"action": "SPWPFU", "order_id": order_id, "params": q})
            return str(order_id)
        return None


def make_handler(site):
    class Handler(BaseHTTPRequestHandler):
        def send(self, code, ctype, body):
            self.send_response(code)
            self.send_header("Content-Type", ctype)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def do_GET(self):
            url = urlsplit(self.path)
            host = self.headers.get("Host") or f"127.0.0.1:{self.server.server_port}"
            if url.path == "/" and url.query:
                payload = site.answer(url.query, host)
                if payload is not None:
                    page = f"<html><body>{BEGIN}{payload}{END}</body></html>"
                    return self.send(200, "text/html; charset=utf-8", page.encode("utf-8"))
            else:
                d = site.load()
                if url.path == "/" + d["splash_icon_file"]:
                    with open(site.icon_path(d), "rb") as f:
                        return self.send(200, "image/png", f.read())
            self.send(404, "text/plain; charset=utf-8", b"not found\n")

    return Handler


def main():
    p = argparse.ArgumentParser(description="Stand-in for the site's app-config server.")
    p.add_argument("--data", default=os.path.join(HERE, "site.json"))
    p.add_argument("--port", type=int, default=8765)
    p.add_argument("--records")
    args = p.parse_args()
    site = Site(args.data, args.records or args.data + ".records.jsonl")
    server = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(site))
    print(f"listening on http://127.0.0.1:{args.port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
